// Stand-in for CircleDialog (com.mylhyl.circledialog, 5.2-5.3.5 API): written from the app's calls.
package com.mylhyl.circledialog.params;

/** Text size in sp, height in dp. */
public class ButtonParams {
    public int textColor = 0xFF007AFF;
    public int textSize = 18;
    public int height = 45;
}
