package app.scanner;

/**
 * Receiver of scanned codes; ScannerView posts each one to its barcode live data.
 */
public interface ScanView {
    void postBarcode(String barcode);
}
