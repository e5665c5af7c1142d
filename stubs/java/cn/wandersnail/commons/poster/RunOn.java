// Stand-in for commons-android (cn.wandersnail.commons.poster): the thread an observer method runs on, written from the app's calls.
package cn.wandersnail.commons.poster;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RunOn {
    ThreadMode value();
}
