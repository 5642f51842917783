/*
 * Supplies a view outline taken from the Material chip's drawable, so shadows and clipping follow
 * the chip's shape. The chip is fixed at construction and its drawable is read again on every
 * outline request.
 */
package chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void getOutline(View view, Outline outline) {
        com.google.android.material.chip.ChipDrawable drawable = (com.google.android.material.chip.ChipDrawable) this.chip.getChipDrawable();
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            // With no drawable, a fully transparent outline leaves the view without a visible
            // shadow.
            outline.setAlpha(0.0F);
        }
    }

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }
}
