/*
 * Looks up resource IDs of the running app by resource type and name. Most methods use
 * Resources.getIdentifier in the app's own package, while the styleable and array lookups
 * reflectively read static fields of the generated R inner classes. No state is kept, and a
 * Context is needed only to reach its Resources and package name.
 */
package com.pos.fuyu.utils;

import android.content.Context;

/**
 * @description 资源文件工具类
 */
public class ResourceUtil {

    /**
     * getIdentifier returns 0 when no resource of that name and type exists, so callers of this
     * and the sibling getXxxId methods must treat 0 as not found.
     */
    public static int getId(Context context, String name) {

        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {

        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getStringId(Context context, String name) {

        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {

        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getStyleId(Context context, String name) {

        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    /**
     * Returns the attribute array that the generated R$styleable class holds under name, or null
     * when the class or field cannot be found or read; the catch blocks only print the stack
     * trace.
     */
    public static int[] getAttrs(Context context, String name) {
        int[] attrs = null;
        try {
            Class<?> cls = Class.forName(context.getPackageName() + ".R$styleable");
            if (null != cls) {
                // The field is static, so the object passed to Field.get is ignored and the
                // field's int[] value is returned directly.
                attrs = (int[]) cls.getField(name).get(cls);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return attrs;
    }

    public static int getAnimId(Context context, String name) {

        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }

    public static int getColorId(Context context, String name) {

        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }


    public static int getDimenId(Context context, String name) {

        return context.getResources().getIdentifier(name, "dimen", context.getPackageName());
    }


    public static int getArrayId(Context context, String name) {

        return context.getResources().getIdentifier(name, "array", context.getPackageName());
    }

    /**
     * Resolves the array resource ID through the R$array field named name and loads its strings,
     * returning null if the reflective lookup fails.
     */
    public static String[] getStringAttrs(Context context, String name) {
        String[] attrs = null;
        try {
            Class<?> cls = Class.forName(context.getPackageName() + ".R$array");
            if (null != cls) {
                attrs = context.getResources().getStringArray(cls.getField(name).getInt(cls));
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return attrs;
    }

    /**
     * Returns the int constant the generated R$styleable class holds under name, with -1 marking a
     * failed lookup, unlike the 0 that the getIdentifier-based methods return.
     */
    public static int getStyleableId(Context context, String name) {
        int id = -1;
        try {
            Class<?> cls = Class.forName(context.getPackageName() + ".R$styleable");
            if (null != cls) {
                id = cls.getField(name).getInt(cls);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return id;
    }

}
