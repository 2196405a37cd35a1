package app.utils;

import com.google.android.gms.internal.play_billing.u2_2;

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
                String str = (String) obj;
                u2_2.e(str);
                return str;
            default:
                String name = ((File) obj).getName();
                u2_2.g(name, "getName(...)");
                return name;
        }
    }
}
