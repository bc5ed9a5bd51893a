// Stands in for the Support Library's annotation android.support.annotation.NonNull.
package android.support.annotation;

public @interface NonNull {
}
