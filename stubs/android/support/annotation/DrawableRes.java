// Stands in for the Support Library's annotation android.support.annotation.DrawableRes.
package android.support.annotation;

public @interface DrawableRes {
}
