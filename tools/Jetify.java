// Rewrites old support-library references in AARs to androidx: java -cp <jetifier-processor> Jetify.java in out ...
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds a Jetifier processor from the library's default config, pairs the command-line arguments
 * into input and output file mappings, and passes all of them to a single transform call.
 */
public class Jetify {
    public static void main(String[] args) {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        Set<FileMapping> files = new HashSet<>();
        // Arguments are read two at a time as input then output, so an odd trailing argument makes
        // args[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        // Runs only after every pair has been collected, so no mapping is transformed until all
        // arguments are parsed.
        processor.transform(files, true);
    }
}
