/*
 * Keeps a process-wide static Stack of Activity instances that callers register with addActivity
 * and drop with removeActivity; the top entry is treated as the current screen. The finishing
 * helpers close all entries, all except named classes, or those matching a fully qualified class
 * name. showAllActivity first prunes null and finishing entries, then logs the remaining simple
 * names; addActivity, removeActivity and finishAllWithoutActivity each call it. The by-name
 * helpers finish activities without removing them, leaving that to the next prune.
 */
package com.elnera.multimeter.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * 管理Activity
 */

public class ActivityStack {

    /**
     * Static, so entries outlive any single Activity; an entry stays until it is removed, pruned
     * by showAllActivity, or cleared.
     */
    private static final Stack<Activity> activities = new Stack<>();

    /**
     * Duplicates are not checked, so adding the same Activity twice stores two entries.
     */
    public static void addActivity(Activity activity) {
        if (activity != null) {
            activities.add(activity);
            showAllActivity();
        }
    }

    /**
     * Finishes the Activity before dropping it; remove deletes only the first equal entry.
     */
    public static void removeActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activities.remove(activity);
            showAllActivity();
        }
    }

    /**
     * Looks only at the top entry: if that entry is finishing, it returns null instead of
     * searching lower down. On an empty stack, lastElement throws NoSuchElementException, which is
     * caught and also yields null.
     */
    public static Activity currentActivity() {
        try {
            if (!activities.lastElement().isFinishing()) {
                return activities.lastElement();
            }
        } catch (NoSuchElementException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The fully qualified name, or "" when there is no current activity; this is the same form the
     * by-name methods compare against.
     */
    public static String currentActivityName() {
        Activity activity = currentActivity();
        if (activity == null) {
            return "";
        }
        return activity.getClass().getName();
    }

    public static String currentActivitySimpleName() {
        Activity activity = currentActivity();
        if (activity == null) {
            return "";
        }
        return activity.getClass().getSimpleName();
    }

    /**
     * Finishes every non-null entry, then clears the stack; the clear comes after the loop because
     * removing inside a for-each would throw ConcurrentModificationException.
     */
    public static void finishAllActivity() {
        for (Activity mActivity : activities) {
            if (mActivity != null) {
                mActivity.finish();
            }
        }
        activities.clear();
    }

    /**
     * Keeps entries whose fully qualified class name equals any of names, and finishes and removes
     * the rest through the iterator so removal during the walk is allowed. With no names given,
     * every non-null entry is finished. Null entries are skipped here and pruned by
     * showAllActivity.
     */
    public static void finishAllWithoutActivity(String... names) {
        Iterator<Activity> iterator = activities.iterator();
        for (; iterator.hasNext(); ) {
            Activity mActivity = iterator.next();
            if (mActivity != null) {
                boolean isContinue = false;
                for (String name : names) {
                    if (TextUtils.equals(name, mActivity.getClass().getName())) {
                        isContinue = true;
                        break;
                    }
                }
                if (!isContinue) {
                    mActivity.finish();
                    iterator.remove();
                }
            }
        }
        showAllActivity();
    }

    /**
     * Pruning first means only live entries are logged; two entries A and B log as "A,B," with a
     * trailing comma. Because it prunes, calling this for logging also changes the stack.
     */
    public static void showAllActivity() {
        removeUnvalidActivity();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < activities.size(); i++) {
            names.append(activities.get(i).getClass().getSimpleName()).append(",");
        }
        Log.e("activities", names.toString());
    }

    private static void removeUnvalidActivity() {
        Iterator<Activity> iterator = activities.iterator();
        for (; iterator.hasNext(); ) {
            Activity mActivity = iterator.next();
            if (mActivity == null) {
                iterator.remove();
            } else if (mActivity.isFinishing()) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns the live stack, not a copy; changes made through it affect every other method here.
     */
    public static Stack<Activity> getActivities() {
        return activities;
    }

    /**
     * Matches by class, not identity, so any instance of the same class counts. A null argument
     * throws inside the try, and the catch turns that into false.
     */
    public static boolean isContainsActivity(Activity activity) {
        try {
            for (Activity mActivity : activities) {
                if (TextUtils.equals(mActivity.getClass().getName(), activity.getClass().getName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isContainsActivity(String name) {
        try {
            for (Activity mActivity : activities) {
                if (TextUtils.equals(mActivity.getClass().getName(), name)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Finishes only the first match, counting from the bottom (the oldest entry), and leaves it in
     * the stack until a later prune.
     */
    public static void finishActivityByName(String name) {
        try {
            for (Activity mActivity : activities) {
                if (TextUtils.equals(mActivity.getClass().getName(), name)) {
                    mActivity.finish();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes every instance of that class but, like finishActivityByName, does not remove them.
     */
    public static void finishAllActivityByName(String name) {
        try {
            for (Activity mActivity : activities) {
                if (TextUtils.equals(mActivity.getClass().getName(), name)) {
                    mActivity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
