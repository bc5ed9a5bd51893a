package com.umeng.message;

import android.annotation.SuppressLint;
import android.content.Context;

import com.umeng.message.common.TagManager;

public class TagManagerHolder {

    private static final String TAG = TagManagerHolder.class.getName();

    @SuppressLint("StaticFieldLeak")
    private static TagManagerHolder instance;

    /**
     * Static, and set only inside the first getInstance call. If the reflective build fails there,
     * it stays null for the life of the process.
     */
    private static TagManager tagManager;

    private Context context;

    private TagManagerHolder(Context context) {
        // The application context is kept because the instance lives in a static field and would
        // otherwise hold on to whatever context the first caller passed.
        this.context = context.getApplicationContext();
    }


    /**
     * Creates the single instance on the first call only; later calls return it and ignore their
     * context argument. Synchronized so concurrent first calls still build exactly one instance.
     */
    public static synchronized TagManagerHolder getInstance(Context context) {
        if (instance == null) {
            instance = new TagManagerHolder(context.getApplicationContext());
            try {
                // The class is looked up by name at run time. If the lookup or the constructor
                // throws, the stack trace is printed and tagManager stays null while the instance is
                // still returned. No later call retries, since instance is already set.
                Class<?> cls = Class.forName("com.umeng.message.common.impl.json.JTagManager");
                // This receives the caller's context as passed, not its application context.
                tagManager = (TagManager) cls.getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

}
