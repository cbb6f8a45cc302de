package com.dalnonex.scripting.v1;

/**
 * Identifies the target passed alongside an action to Result.recordActionCompletion.
 */
public class SimulatedTargetInfo

{

	/** The display name and path of a target. Note: This is not counted. */
	public String	name;

	/** A unique ID. May be left null. */
	public String	repositoryPath;

	/** A unique ID. Will only be set for new nodes. May be left null. */
	public String	repositoryName;

}
