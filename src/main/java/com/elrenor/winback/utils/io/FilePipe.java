package com.elrenor.winback.utils.io;

import java.io.File;

public abstract class FilePipe<T> {
    public abstract T read(final File file);

    public abstract boolean write(final T entity, final File file);
}
