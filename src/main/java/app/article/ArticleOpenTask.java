/*
 * A Runnable bound to an ArticleRead activity, a url string and a mode, all fixed at construction.
 * For mode 0, run builds a WebViewFragment with the url under the "url" argument key. It then
 * replaces whatever occupies article_reader_fragment in the activity's support fragment manager.
 */
package app.article;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.rentavik.linkedincomment.article.ArticleRead;

import social.media.content.creator.R;

public final class ArticleOpenTask implements Runnable {
    // 0 opens the reader fragment for the url, any other value only builds an id bundle
    public final int mode;
    public final ArticleRead activity;
    public final String url;

    public ArticleOpenTask(final ArticleRead activity, final String url, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                try {
                    final Bundle arguments = new Bundle();
                    arguments.putString("url", this.url);
                    final WebViewFragment readerFragment = new WebViewFragment();
                    readerFragment.setArguments(arguments);
                    final FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                    final FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.article_reader_fragment, readerFragment, null);
                    // commit() schedules the replacement rather than applying it at once; if the
                    // activity has already saved its state it throws, and the catch only prints
                    // it.
                    transaction.commit();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            default:
                try {
                    new Bundle().putString("id", this.url);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
        }
    }
}
