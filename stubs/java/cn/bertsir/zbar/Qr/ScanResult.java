// Stand-in for the ZBar scanning library (cn.bertsir.zbar), a host service (camera scanning), written
// from the project's calls: what a scan read.
package cn.bertsir.zbar.Qr;

public class ScanResult {
    public static final int CODE_QR = 1;

    private String content;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
