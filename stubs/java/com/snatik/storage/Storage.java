/* Stand-in for the Snatik Storage library (the real library is not served here): copies files. */
package com.snatik.storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Storage {
    private final Context context;

    public Storage(Context context) {
        this.context = context;
    }

    public boolean copy(String fromPath, String toPath) {
        File target = new File(toPath);
        File parent = target.getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            Files.copy(new File(fromPath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
