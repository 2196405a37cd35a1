/*
 * Function1 with two shared instances: IDENTITY returns a String argument unchanged after a null
 * check, and FILE_NAME maps a File to its last path segment.
 */
package app.utils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.io.File;

import reflection.FunctionBase;

public final class NameExtractor extends FunctionBase implements Function1 {
    public static final NameExtractor IDENTITY = new NameExtractor(0);
    public static final NameExtractor FILE_NAME = new NameExtractor(1);
    public final int kind;

    public NameExtractor(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A null or non-String argument throws here rather than being passed through.
                String str = (String) obj;
                Intrinsics.checkNotNull(str);
                return str;
            default:
                String name = ((File) obj).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                return name;
        }
    }
}
