// Stands in for the removed kotlin-android-extensions plugin (synthetic views of activity_add_expense_claim).
package kotlinx.android.synthetic.main.activity_add_expense_claim

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribevel.CuckooTechApp.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Each property runs findViewById on the receiver every time it is read and caches nothing, so
 * hold the result in a local when one view is used repeatedly.
 */
val Activity.claimExpenseMain: RelativeLayout get() = findViewById(R.id.claimExpenseMain)
val Activity.expenseScroll: ScrollView get() = findViewById(R.id.expenseScroll)
val Activity.tvClaimFor: TextView get() = findViewById(R.id.tvClaimFor)
val Activity.etClaimFor: EditText get() = findViewById(R.id.etClaimFor)
val Activity.tvCurrencySpinner: TextView get() = findViewById(R.id.tvCurrencySpinner)
/**
 * The declared type must match the view class in the layout; a different class makes the read fail
 * with ClassCastException.
 */
val Activity.currencySpinner: Spinner get() = findViewById(R.id.currencySpinner)
val Activity.layoutClaimAmt: LinearLayout get() = findViewById(R.id.layoutClaimAmt)
val Activity.claimAmount: TextView get() = findViewById(R.id.claimAmount)
val Activity.noExpenseDetailView: ImageView get() = findViewById(R.id.noExpenseDetailView)
val Activity.noExpenseDetailText: TextView get() = findViewById(R.id.noExpenseDetailText)
/**
 * Any Activity gets these properties. If its content lacks the id, the lookup returns null, and
 * the non-null property type makes the read throw instead of yielding null.
 */
val Activity.addExpenseRecycler: RecyclerView get() = findViewById(R.id.addExpenseRecycler)
val Activity.fabExpense: FloatingActionButton get() = findViewById(R.id.fabExpense)
val Activity.expenseButtonLayout: LinearLayout get() = findViewById(R.id.expenseButtonLayout)
val Activity.expenseSave: Button get() = findViewById(R.id.expenseSave)
val Activity.expenseSubmit: Button get() = findViewById(R.id.expenseSubmit)
/**
 * Reading a property before setContentView finds nothing in the same way, so these work only once
 * the layout is inflated.
 */
val Activity.submitClaimProgress: ProgressBar get() = findViewById(R.id.submitClaimProgress)

// Declared in activity_base_app_compat, the screen this layout is inflated into.
val Activity.screenSubTitle: TextView get() = findViewById(R.id.screenSubTitle)
