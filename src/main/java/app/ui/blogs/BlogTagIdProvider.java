/*
 * Zero-argument function that yields an id for a blogs-by-tag fragment. Index 0 returns the tag_id
 * argument as text, and any other index returns a number parsed from the fragment's tag name.
 */
package app.ui.blogs;

import app.util.AppUtilsKtKt;

import android.os.BaseBundle;

import com.elmerio.features.store.blogsByTag.BlogsByTagFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class BlogTagIdProvider implements Function0 {
    public final int index;
    public final BlogsByTagFragment fragment;

    public BlogTagIdProvider(BlogsByTagFragment blogsByTagFragment, int n) {
        this.index = n;
        this.fragment = blogsByTagFragment;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0 -> {
                BaseBundle bundle = fragment.getArguments();
                // With no arguments bundle the result is the text "null"; a bundle that lacks the
                // key yields an empty string.
                return String.valueOf(bundle == null ? null : bundle.getString("tag_id", ""));

            }
            default -> {
                String tag = fragment.getTagName();
                Long parsed = StringsKt.toLongOrNull(tag);
                // A numeric tag such as "42" returns 42 as a long, boxed for the Object result;
                // otherwise parseArticleId supplies the value.
                return parsed != null
                        ? parsed.longValue()
                        : AppUtilsKtKt.parseArticleId(tag);

            }
        }
    }
}
