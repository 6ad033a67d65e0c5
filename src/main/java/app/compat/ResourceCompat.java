/*
 * Returns a ColorStateList for a resource id, trying a cache keyed by the Resources and Theme pair
 * before inflating the XML resource. The cache lookup and the insert both hold the lock f_2.c, but
 * inflation runs outside it, so two threads can inflate the same id at once. A cached entry is
 * reused only while its stored configuration and theme hash match the current ones, and a stale
 * entry is removed when found. Drawables skip all of this and go straight to AppCompatResources.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.WeakHashMap;

import t3.b_2;
import t3.f_2;

@SuppressLint("RestrictedAPI")
public final class ResourceCompat {
    public static ColorStateList loadColorStateList(int i, Context context) {
        Object lock = r3.a_2.a;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // The key pairs this Resources with this Theme, so each theme gets its own map from id to
        // cached entry.
        f_2.d_2 cacheKey = new f_2.d_2(resources, theme);
        Object cacheLock = f_2.c;
        ColorStateList inflated;
        ColorStateList colorStateList;
        cached: {
            synchronized (cacheLock) {
                SparseArray<f_2.c_2> sparseArray = f_2.b.get(cacheKey);
                inflated = null;
                if (sparseArray != null && sparseArray.size() > 0) {
                    f_2.c_2 cacheEntry = sparseArray.get(i);
                    if (cacheEntry != null) {
                        // Use the cached entry only if configuration and theme still match
                        if (cacheEntry.b.equals(resources.getConfiguration())
                                && (theme == null && cacheEntry.c == 0 || theme != null && cacheEntry.c == theme.hashCode())) {
                            colorStateList = cacheEntry.a;
                            break cached;
                        }
                        // Reached only for a stale entry; removing it leaves colorStateList null,
                        // so the code below inflates a fresh value.
                        sparseArray.remove(i);
                    }
                }
                colorStateList = null;
            }
        }
        if (colorStateList == null) {
            // Each thread reuses one TypedValue across calls instead of allocating a new one each
            // time.
            ThreadLocal<TypedValue> threadLocal = f_2.a;
            TypedValue typedValue = threadLocal.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                threadLocal.set(typedValue);
            }
            // Passing true resolves references, so the type checked next belongs to the final
            // value.
            resources.getValue(i, typedValue, true);
            int type = typedValue.type;
            // Color literals are left to the framework; only XML resources are inflated here
            if (!(type >= 28 && type <= 31)) {
                XmlResourceParser xml = resources.getXml(i);
                try {
                    inflated = b_2.a(resources, xml, theme);
                } catch (Exception e) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                } finally {
                    // Closing in finally releases the parser whether inflation succeeds or throws.
                    xml.close();
                }
            }
            if (inflated != null) {
                synchronized (f_2.c) {
                    WeakHashMap<f_2.d_2, SparseArray<f_2.c_2>> cache = f_2.b;
                    SparseArray<f_2.c_2> sparseArray = cache.get(cacheKey);
                    if (sparseArray == null) {
                        sparseArray = new SparseArray<>();
                        cache.put(cacheKey, sparseArray);
                    }
                    // The entry records the current configuration and theme, which the staleness
                    // check compares against on later calls.
                    sparseArray.append(i, new f_2.c_2(inflated, cacheKey.a.getConfiguration(), theme));
                    colorStateList = inflated;
                }
            } else {
                // Color literals, failed inflations and null results land here; the value then
                // comes from f_2.b_2.b with the same resources, id and theme, and is not cached.
                colorStateList = f_2.b_2.b(resources, i, theme);
            }
        }
        return colorStateList;
    }

    public static Drawable loadDrawable(Context context, int i) {
        return AppCompatResources.getDrawable(context, i);
    }
}
