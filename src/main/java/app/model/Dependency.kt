package app.model

/**
 * Pairs a work spec id with the id of a prerequisite it depends on.
 */
public class Dependency(
    /**
     * The id of the dependent work spec.
     */
    public val workSpecId: String?,

    /**
     * The id of the prerequisite.
     */
    public val prerequisiteId: String
)
