// Stand-in for CircleDialog (com.mylhyl.circledialog, 5.2-5.3.5 API): written from the app's calls.
package com.mylhyl.circledialog.params;

/** Sizes in dp; padding and margins are left, top, right, bottom. */
public class InputParams {
    public int inputHeight = 40;
    public int[] padding;
    public boolean showSoftKeyboard;
    public int[] margins = {20, 10, 20, 10};
    public int inputBackgroundResourceId;
}
