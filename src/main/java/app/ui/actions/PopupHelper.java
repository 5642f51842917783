/*
 * Shows a single message bar at the top of the screen and keeps it in the static popup field,
 * which DismissClickListener.topDismisser also reads. showPopup replaces any visible popup and
 * places the new one at the offset from getStatusBarHeight. It then fills and highlights the text
 * and can post a delayed dismiss. dismissPopup clears the field, and isPopupShowing is true only
 * while a popup exists and is shown.
 */
package app.ui.actions;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.BaseActivity;

import app.dismiss.DismissRunnableHolder;
import app.util2.CollectionUtils;

import java.util.Iterator;
import java.util.List;

public class PopupHelper {
   /**
    * Null when no top popup exists, and after dismissPopup.
    */
   public static PopupWindow popup;

   /**
    * Computes the y offset for the top popup. The base is the system status_bar_height dimen, or 0
    * when it is absent. For a BaseActivity the result is the bottom of the action_header view's
    * visible rect, or the base when that is 0. For other contexts the theme attribute resolved
    * into typedValue is added, for example 63 + 147 = 210 px.
    */
   public static int getStatusBarHeight(Context context, TypedValue typedValue) {
      int result = 0;
      int statusBarResId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
      if (statusBarResId > 0) {
         result = context.getResources().getDimensionPixelSize(statusBarResId);
      }

      // Any exception in this block is swallowed and the status bar height alone is returned,
      // because result has not yet been increased.
      try {
         int actionBarHeight = 0;
         if (context.getTheme().resolveAttribute(16843499, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
         }

         if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity)context;
            Rect rect = new Rect();
            int headerBottom = 0;
            activity.getBinding().getRoot().getRootView().getHitRect(rect);
            View headerView = activity.getBinding().getRoot().findViewById(R.id.action_header);
            if (headerView.getGlobalVisibleRect(rect)) {
               headerBottom = rect.bottom;
            }

            // fall back to the status bar height when the header is not visible
            if (headerBottom == 0) {
               return result;
            }

            return headerBottom;
         }

         result += actionBarHeight;
      } catch (Exception e) {
      }

      return result;
   }

   public static void showPopup(Context context, String message, boolean autoDismiss, long milliSeconds, List<String> textToHighlight) {
      try {
         if (!TextUtils.isEmpty(message)) {
            if (isPopupShowing()) {
               dismissPopup();
            }

            if (!isPopupShowing()) {
               LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
               View view = inflater.inflate(R.layout.layout_popup, (ViewGroup)null);
               popup = new PopupWindow(context);
               popup.setContentView(view);
               popup.setWidth(-1);
               popup.setHeight(-2);
               popup.setFocusable(false);
               popup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(17170445)));
               popup.setOutsideTouchable(true);
               TypedValue resultTypedValue = new TypedValue();
               popup.setAnimationStyle(R.style.PopupWindowAnimation);
               int statusBarHeight = getStatusBarHeight(context, resultTypedValue);
               // Anchoring at the top with the computed offset places the bar below the header
               // instead of over it.
               popup.showAtLocation(view, 48, 0, statusBarHeight);
               TextView txtInfo = (TextView)view.findViewById(R.id.txtInfo);
               if (!TextUtils.isEmpty(message)) {
                  txtInfo.setText(message);
                  // Each listed string is highlighted in white, with one call per entry in list
                  // order.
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
               iconDismiss.setOnClickListener(DismissClickListener.topDismisser);
               // Auto-dismiss posts DismissRunnableHolder.dismissRunnable on a new Handler after
               // milliSeconds; the close icon stays visible in both cases.
               if (autoDismiss) {
                  Handler handler = new Handler();
                  handler.postDelayed(DismissRunnableHolder.dismissRunnable, milliSeconds);
               }
            } else if (isPopupShowing()) {
               View popupView;
               if (!TextUtils.isEmpty(message)) {
                  popupView = popup.getContentView();
               } else {
                  popupView = popup.getContentView();
                  message = RILApp.instance.getString(R.string.default_failure_msg);
               }

               ((TextView)popupView.findViewById(R.id.txtInfo)).setText(message);
               popup.update();
            }
         }
      } catch (Exception e) {
         // Errors are printed and swallowed, so the caller gets no signal of failure.
         e.printStackTrace();
      }

   }

   public static void dismissPopup() {
      try {
         if (popup != null) {
            popup.dismiss();
            popup = null;
         }
      } catch (Exception e) {
         // Cleared even when dismiss fails, so the next showPopup starts from an empty field.
         popup = null;
      }

   }

   public static boolean isPopupShowing() {
      return popup != null && popup.isShowing();
   }

   public static void showMessage(Context context, String messageText) {
      showPopup(context, messageText, false, 0L, (List)null);
   }

   /**
    * Shows a top popup with the main message and its highlighted detail strings, without
    * auto-dismiss.
    */
   public static void showMessageList(Context context, String mainMessage, List<String> textToHighlight) {
      showPopup(context, mainMessage, false, 0L, textToHighlight);
   }
}
