// Stand-in for commons-android (cn.wandersnail.commons.poster), written from the app's calls.
package cn.wandersnail.commons.poster;

public enum ThreadMode {
    MAIN
}
