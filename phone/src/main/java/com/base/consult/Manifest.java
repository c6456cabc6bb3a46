/*
 * Declares the app-specific C2D_MESSAGE permission name as a constant for code to reference.
 */
package com.base.consult;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "be.basecompany.base.myjim.permission.C2D_MESSAGE";
	}
}
