// Stand-in for com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment (Firebase is
// not served here): the base type of the rollout value class rollout.RolloutAssignment.
package rollout;

public abstract class RolloutAssignmentBase {
}
