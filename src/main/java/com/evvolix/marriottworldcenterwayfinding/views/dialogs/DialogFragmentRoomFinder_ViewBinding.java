/*
 * Connects a DialogFragmentRoomFinder to its inflated view: it fills the room-number field and
 * sends the cancel and find buttons to onCancelButton and onFindRoom. unbind undoes all three and
 * may run only once.
 */
package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

public class DialogFragmentRoomFinder_ViewBinding implements Unbinder {
  private DialogFragmentRoomFinder target;

  /**
   * These two fields keep the cancel and find buttons only so unbind can remove their listeners.
   */
  private View view2131230755;

  private View view2131230759;

  @UiThread
  public DialogFragmentRoomFinder_ViewBinding(final DialogFragmentRoomFinder target, View source) {
    this.target = target;

    View view;
    // Throws if the view has no EditText with this id, so the layout must provide it.
    target.etRoomNumber = Utils.findRequiredViewAsType(source, R.id.et_room_number, "field 'etRoomNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelButton'");
    view2131230755 = view;
    // The debouncing listener ignores a repeat tap until the previous one is handled, so a double
    // tap calls onCancelButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_room, "method 'onFindRoom'");
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindRoom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentRoomFinder target = this.target;
    // The target is cleared first, so calling unbind again throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRoomNumber = null;

    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
  }
}
