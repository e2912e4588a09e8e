/*
 * Adds nothing to Service, so it behaves exactly as its parent.
 */
package com.dradelio.mobsite.getway.domain.protocol;

public class AgentService extends Service {
	
}
