package app.callback;

import android.view.View;

/**
 * Click on a highlighted span of a text view (ViewUtils.applyHighlight).
 */
public interface LinkListener {

    void onClick(View view);
}
