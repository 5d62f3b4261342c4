/*
 * Holds two nested interfaces. One is a typed, versioned byte packet with a size and description;
 * the other is a task that reports a status and network statistics.
 */
package unnamed;

import anetwork.channel.statist.StatisticData;

public class NetworkTasks {

    public interface DataPacket {
        int getVersion();

        String getDesc();

        int getSize();

        byte[] getBytes();

        int getType();
    }

    public interface StatisticTask {
        int getStatus();

        StatisticData getStatisticData();

        String getDesc();
    }
}
