// Stand-in for Crashlytics (com.crashlytics.android), the crash reporting kit, which is not served
// here: a kit object that Fabric.with() accepts and ignores.
package com.crashlytics.android;

public class Crashlytics { }
