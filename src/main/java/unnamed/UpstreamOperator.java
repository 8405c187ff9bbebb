package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Base class for operators that take an upstream Observable as source.
 * @param <T> the upstream type
 * @param <R> the output type
 */
public abstract class UpstreamOperator<T, R> extends Observable<R> {
    /** The source observable. */
    public final Observable<T> source;

    /**
     * Constructor that stores the source.
     * @param upstream the upstream pipeline
     */
    public UpstreamOperator(Observable<T> upstream) {
        // Rejects a null upstream when the operator is built, so subclasses can use source without
        // checking it.
        this.source = ObjectHelper.requireNonNull(upstream, "source is null");
    }
}
