// Stand-in for the Umeng push SDK's TagManager: keeps the device's tags and answers on the main
// looper.
package com.umeng.message.tag;

import android.os.Handler;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tags live only in this in-memory set, not with Umeng's servers; a batch is refused whole if its
 * size plus the set's would pass MAX_TAGS, repeats included.
 */
public class TagManager {
    /** Umeng allows up to 1024 tags a device. */
    private static final int MAX_TAGS = 1024;
    private final Handler handler;
    private final Set<String> tags = new LinkedHashSet<>();

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public TagManager(Handler handler) {
        this.handler = handler;
    }

    public void addTags(TCallBack callBack, String... names) {
        boolean ok = tags.size() + names.length <= MAX_TAGS;
        if (ok) {
            tags.addAll(Arrays.asList(names));
        }
        reply(callBack, ok);
    }

    public void deleteTags(TCallBack callBack, String... names) {
        tags.removeAll(Arrays.asList(names));
        reply(callBack, true);
    }

    private void reply(final TCallBack callBack, final boolean ok) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(ok, new ITagManager.Result());
            }
        });
    }
}
