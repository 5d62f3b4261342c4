/* Stand-in for Alibaba's anetwork library (not served by any registry): request statistics. No member is called. */
package anetwork.channel.statist;

public class StatisticData {
}
