/*
 * Binds the top bar and device-code label of the device-code screen to its activity's fields and
 * clears them on unbind; with no click handlers, unbind only nulls fields.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlerix.springbreezepower.R;

public class InputCheckActivity_ViewBinding implements Unbinder {
  private InputCheckActivity target;

  public InputCheckActivity_ViewBinding(InputCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputCheckActivity_ViewBinding(InputCheckActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing from the layout or has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
  }

  @Override
  public void unbind() {
    InputCheckActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvDeviceCode = null;
  }
}
