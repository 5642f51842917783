/*
 * One status with its container count, held as a string.
 */
package app.consignment3;

public class ContainerSummaryItem {

    public String containerStatus;
    public String count;

}
