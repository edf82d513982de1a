// Stand-in for TakePhoto's TImage (org.devio.takephoto): the picked image file.
package org.devio.takephoto.model;

public class TImage {

    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
