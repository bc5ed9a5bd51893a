// Stands in for the Support Library's annotation android.support.annotation.CheckResult.
package android.support.annotation;

public @interface CheckResult {
}
