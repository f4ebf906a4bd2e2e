package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Metadata;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(
        kotlin.annotation.AnnotationRetention.SOURCE
)
@kotlin.annotation.Target(
        allowedTargets = {kotlin.annotation.AnnotationTarget.CLASS, kotlin.annotation.AnnotationTarget.PROPERTY}
)
@q3.d_2
@Metadata(
        bv = {},
        d1 = "\0\u0012\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\0*\u0004\b\0\u0010\u0001*\u0010\b\u0001\u0010\u0003*\n\u0012\u0006\b\0\u0012\u00028\u00000\u00022\u00020\u0004B\0\u00a8\u0006\u0005",
        d2 = {"Li4/e;", "T", "Li4/b;", "P", "", "kotlin-android-extensions-runtime"},
        k = 1,
        mv = {1, 4, 0}
)
public @interface ParamMarker {
}
