/*
 * Plain holder for one chosen file; the three-argument constructor derives fileType from the name,
 * e.g. "Report.PDF" gives 14 (TYPE_DOC_PDF).
 */
package cn.solvitia.file.internal.domain;

/**
 * A local file chosen in the file selector.
 */
public class FileInfo {

    public String fileLocalPath;
    public String fileName;
    public long fileSize;
    private int fileType;

    /**
     * Leaves fileType at 0, which matches no FileTypeEnum code until setFileType is called.
     */
    public FileInfo() {
    }

    public FileInfo(String fileLocalPath, String fileName, long fileSize) {
        this.fileLocalPath = fileLocalPath;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileType = FileTypeEnum.ofFileName(fileName).getFileType();
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
