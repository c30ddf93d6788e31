// Stand-in for GrowingIO's marker annotation (com.growingio.android.sdk.instrumentation.Instrumented)
// on classes and methods its build plugin touched. Analytics only: it means nothing at run time.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
