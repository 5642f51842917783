/*
 * Abstract binding for an input dialog that keeps its OK button, close image, text input and title
 * as fields filled by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputDialogBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final EditText inputBox;

  @NonNull
  public final TextView textTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The btnOk parameter is stored as okButton; the other parameters keep their names as fields.
   */
  public InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ImageView imgClose, EditText inputBox, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = btnOk;
    this.imgClose = imgClose;
    this.inputBox = inputBox;
    this.textTitle = textTitle;
  }
}
