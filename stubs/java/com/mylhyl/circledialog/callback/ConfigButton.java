// Stand-in for CircleDialog (com.mylhyl.circledialog, 5.2-5.3.5 API): written from the app's calls.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public interface ConfigButton {
    void onConfig(ButtonParams params);
}
