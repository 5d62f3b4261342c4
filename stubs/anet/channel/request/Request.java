/* Stand-in for Alibaba's anet network library (not served by any registry): a request. No member is called. */
package anet.channel.request;

public class Request {
}
