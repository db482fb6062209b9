/*
 * Stand-in for Matisse's filter.Filter (com.zhihu.matisse; not served): a rule a picked item must
 * pass. needFiltering tells whether the item is of a type the rule looks at; filter gives the cause
 * of a refusal, or null to let it through.
 */
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    /** Bytes in a kilobyte. */
    public static final int K = 1024;

    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.matches(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
