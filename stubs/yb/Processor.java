// Stand-in for ML Kit's CloseGuard.Factory (ML Kit is not served here), as
// app.registrar.ProcessorFactory builds it over the cleaner.
package yb;

public class Processor {
    public final int kind;
    public final ReferenceRegistry cleaner;

    public Processor(int kind, ReferenceRegistry cleaner) {
        this.kind = kind;
        this.cleaner = cleaner;
    }
}
