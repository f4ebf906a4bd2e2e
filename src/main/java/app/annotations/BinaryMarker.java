package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Metadata;

@Retention(RetentionPolicy.CLASS)
@Target({})
@kotlin.annotation.Retention(
        kotlin.annotation.AnnotationRetention.BINARY
)
@kotlin.annotation.Target(
        allowedTargets = kotlin.annotation.AnnotationTarget.TYPE
)
@Metadata(
        bv = {},
        d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002",
        d2 = {"Li4/d;", "", "kotlin-android-extensions-runtime"},
        k = 1,
        mv = {1, 4, 0}
)
public @interface BinaryMarker {
}
