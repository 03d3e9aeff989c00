/*
 * Serializable holder for a list of AddrEntity addresses; the list is null until setAddrlist is
 * called.
 */
package com.brametra.logisticssender.comm.entity.addr;

import java.io.Serializable;
import java.util.List;

public class AddrData implements Serializable {

	private List<AddrEntity> addrlist = null;

	public List<AddrEntity> getAddrlist() {
		return addrlist;
	}

	public void setAddrlist(List<AddrEntity> addrlist) {
		this.addrlist = addrlist;
	}
}
