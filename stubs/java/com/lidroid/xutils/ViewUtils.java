// A small replacement for the xUtils library, written for this app (called members only).
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;
import java.util.function.IntFunction;

/**
 * Fills @ViewInject fields with the views of their ids; a missing view leaves the field null.
 */
public class ViewUtils {

    public static void inject(Activity activity) {
        injectFields(activity, activity::findViewById);
    }

    public static void inject(Object handler, View view) {
        injectFields(handler, view::findViewById);
    }

    /** Walks the handler's own classes, stopping at android.* and java.* classes. */
    private static void injectFields(Object handler, IntFunction<View> finder) {
        for (Class<?> c = handler.getClass(); c != null && !c.getName().startsWith("android.")
                && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only @ViewInject is handled; the xUtils ViewUtils also fills resource and
                // preference annotations and binds event annotations such as @OnClick.
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) continue;
                View v = finder.apply(inject.value());
                if (v == null) continue;
                field.setAccessible(true);
                try {
                    field.set(handler, v);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
