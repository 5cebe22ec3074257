/*
 * Retry action of the no-connection dialog built by ArticleAdapter.createRetryDialog. On a click
 * it asks the adapter whether a network is available. If so it starts ArticleRead with the stored
 * link; if not it builds and shows a fresh retry dialog, so the user can keep retrying until the
 * network returns or they cancel.
 */
package app.article;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.rentavik.linkedincomment.article.ArticleRead;

public final class ArticleOpenListener implements DialogInterface.OnClickListener {
   public final ArticleAdapter adapter;
   public final Context context;
   public final String articleLink;
   public final int requestCode;

   public ArticleOpenListener(ArticleAdapter adapter, Context context, String articleLink, int requestCode) {
      this.adapter = adapter;
      this.context = context;
      this.articleLink = articleLink;
      this.requestCode = requestCode;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      boolean connected;
      Context context;
      // Breaking out of this block is the offline path, which falls through to showing the retry
      // dialog again.
      retry: {
         context = this.context;

         try {
            connected = adapter.isNetworkAvailable(context);
         } catch (Exception e) {
            e.printStackTrace();
            // If the network check throws, the error is printed and neither the article nor a new
            // dialog is shown.
            return;
         }

         if (!connected) {
            break retry;
         }

         try {
            Intent intent = new Intent(context, ArticleRead.class);
            // ArticleRead receives the link under the "articlereader" key.
            intent.putExtra("articlereader", this.articleLink);
            context.startActivity(intent);
            return;
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
      }

      try {
         // createRetryDialog returns null when building fails; calling show on that null is caught
         // below and only printed.
         adapter.createRetryDialog(requestCode, context, this.articleLink).show();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

}
