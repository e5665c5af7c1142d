// Stand-in for commons-android (cn.wandersnail.commons.poster): a name for an observer method, written from the app's calls.
package cn.wandersnail.commons.poster;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Tag {
    String value();
}
