package com.umeng.message.b;

import android.annotation.SuppressLint;
import android.content.Context;

import com.umeng.message.common.TagManager;

public class a_2 {

    private static final String a = a_2.class.getName();

    @SuppressLint("StaticFieldLeak")
    private static a_2 Tk;

    private static TagManager Tl;

    private Context Fv;

    private a_2(Context context) {
        // The application context is kept because the instance lives in a static field and would
        // otherwise hold on to whatever context the first caller passed.
        this.Fv = context.getApplicationContext();
    }


    /**
     * Creates the single instance on the first call only; later calls return it and ignore their
     * context argument. Synchronized so concurrent first calls still build exactly one instance.
     */
    public static synchronized a_2 bP(Context context) {
        if (Tk == null) {
            Tk = new a_2(context.getApplicationContext());
            try {
                // The class is looked up by name at run time. If the lookup or the constructor
                // throws, the stack trace is printed and Tl stays null while Tk is still returned.
                // No later call retries, since Tk is already set.
                Class<?> cls = Class.forName("com.umeng.message.common.impl.json.JTagManager");
                // This receives the caller's context as passed, not its application context.
                Tl = (TagManager) cls.getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Tk;
    }

}
