/*
 * Report event that pairs the payment rows with the request id, so a screen can ignore answers to
 * older requests.
 */
package ru.aldera.hivetaxidriverapp.bus;

import java.util.List;

import ru.aldera.hivetaxidriverapp.network.models.WS_ReportDriverPayments;

/**
 * Bus event: the payments report came; id is the request it answers.
 */
public class BusReportPaymentCome {
    public List<WS_ReportDriverPayments> report;
    public int id;

    public BusReportPaymentCome(List<WS_ReportDriverPayments> report, int id) {
        this.report = report;
        this.id = id;
    }
}
