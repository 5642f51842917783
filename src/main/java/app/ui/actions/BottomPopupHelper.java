/*
 * Shows a single message bar near the bottom of the screen and keeps it in the static bottomPopup
 * field, which DismissClickListener.bottomDismisser also reads. showBottomPopup builds and places
 * the window, fills and highlights its text, and then either wires the close icon or schedules
 * dismissRunnable on the shared handler. dismissBottomPopup and dismissRunnable both dismiss the
 * window and then null the field, and isBottomShowing tests that field.
 */
package app.ui.actions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.utils.ViewUtils;

import app.util2.CollectionUtils;

import java.util.Iterator;
import java.util.List;

public class BottomPopupHelper {
   /**
    * Holds at most one bottom popup at a time; it is null before the first show and after each
    * dismiss made through this class.
    */
   public static PopupWindow bottomPopup;
   /**
    * Created when the class loads, with no Looper argument, so it posts to the Looper of the
    * thread that first uses this class.
    */
   public static Handler handler = new Handler();
   public static Runnable dismissRunnable = new Runnable() {
      @Override
      public void run() {
         if (BottomPopupHelper.bottomPopup != null) {
            BottomPopupHelper.bottomPopup.dismiss();
            // Nulling after dismiss keeps isBottomShowing false, so the next show builds a fresh
            // window.
            BottomPopupHelper.bottomPopup = null;
         }

      }
   };

   public static void showBottomPopup(Context context, String message, boolean autoDismiss, long milliSeconds, List<String> textToHighlight) {
      try {
         if (!TextUtils.isEmpty(message)) {
            // A visible popup is replaced rather than updated: it is dismissed and the field is
            // cleared before the new window is built.
            if (isBottomShowing()) {
               dismissBottomPopup();
            }

            if (!isBottomShowing()) {
               LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
               View view = inflater.inflate(R.layout.layout_bottom_popup, (ViewGroup)null);
               bottomPopup = new PopupWindow(context);
               bottomPopup.setContentView(view);
               bottomPopup.setWidth(-1);
               bottomPopup.setHeight(-2);
               bottomPopup.setFocusable(false);
               bottomPopup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(17170445)));
               bottomPopup.setOutsideTouchable(true);
               bottomPopup.setAnimationStyle(R.style.BottomPopupWindowAnimation);
               PopupWindow popupWindow = bottomPopup;
               Resources resources = context.getResources();
               int navigationBarHeight = 0;
               int heightId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
               if (heightId > 0) {
                  navigationBarHeight = resources.getDimensionPixelSize(heightId);
               }

               // The y offset lifts the bar above the navigation bar. If ViewUtils.dpToPx returns
               // 150 for 50 and navigation_bar_height is 126 px, the offset is 276; when that
               // dimen is missing, the navigation part stays 0.
               popupWindow.showAtLocation(view, 80, 0, ViewUtils.dpToPx(50.0F, context) + navigationBarHeight);
               TextView txtInfo = (TextView)view.findViewById(R.id.txtInfo);
               if (!TextUtils.isEmpty(message)) {
                  txtInfo.setText(message);
                  // Each entry is passed to ViewUtils.highlightText with white, in list order;
                  // when CollectionUtils.isEmpty reports the list as empty, the text stays plain.
                  if (!CollectionUtils.isEmpty(textToHighlight)) {
                     Iterator<String> iterator = textToHighlight.iterator();

                     while(iterator.hasNext()) {
                        String highlightText = (String)iterator.next();
                        ViewUtils.highlightText(context, txtInfo, highlightText, R.color.white);
                     }
                  }
               } else {
                  txtInfo.setText(RILApp.instance.getString(R.string.default_failure_msg));
               }

               View iconDismiss = view.findViewById(R.id.iconImage);
               iconDismiss.setOnClickListener(DismissClickListener.bottomDismisser);
               // Cancelling first stops a timer left by an earlier auto-dismiss popup from closing
               // this one early, even when this popup does not auto-dismiss.
               handler.removeCallbacks(dismissRunnable);
               if (autoDismiss) {
                  txtInfo.setTextAlignment(4);
                  iconDismiss.setVisibility(View.GONE);
                  handler.postDelayed(dismissRunnable, milliSeconds);
               }
            } else if (isBottomShowing()) {
               View popupView;
               if (!TextUtils.isEmpty(message)) {
                  popupView = bottomPopup.getContentView();
               } else {
                  popupView = bottomPopup.getContentView();
                  message = "Oops! Something went wrong. Please try after sometime.  If the problem persists, Please inform to admin / support team.";
               }

               ((TextView)popupView.findViewById(R.id.txtInfo)).setText(message);
               bottomPopup.update();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void dismissBottomPopup() {
      try {
         if (bottomPopup != null) {
            bottomPopup.dismiss();
            bottomPopup = null;
         }
      } catch (Exception e) {
         // The field is cleared even when dismiss throws, so a broken window cannot block the next
         // show.
         bottomPopup = null;
      }

   }

   public static boolean isBottomShowing() {
      return bottomPopup != null && bottomPopup.isShowing();
   }

   /**
    * Shows a bottom message with no highlighting that stays until its close icon is tapped or
    * another popup replaces it.
    */
   public static void showBottomMessage(Context context, String messageText) {
      showBottomPopup(context, messageText, false, 0L, (List)null);
   }
}
