/*
 * Builds a fixed registry of skills as static constants, then lets a server config switch them off
 * by name. Each constructor call appends the new skill to one of three page lists, takes its index
 * from that list's size, and maps its name to it. Tuning constants go through formatParams into
 * display strings, and each skill stores them as the parameters of its translation keys. Some of
 * the same constants also set the amounts of fixed-UUID attribute modifiers. Static fields
 * initialize in textual order, so the page lists and name map must sit above the skill constants;
 * disableSkills may run any number of times afterwards to refresh the disabled flags.
 */
package elmetia.data.player;

import elmetia.core.MTConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;

import org.apache.commons.lang3.Validate;

/**
 * スキルクラス
 */
public final class MTSkill
{
    /** バージョン */
    public static final int VERSION = 2;

    /**
     * 全スキル（ページごとのリスト）
     */
    public static final List< List< MTSkill > > SKILL = new ArrayList<>();

    static {
        // Exactly three pages exist, so the constructor's SKILL.get(page) accepts only pages 0, 1
        // and 2; any other page would throw IndexOutOfBoundsException while the class initializes.
        // This block and NAME_TO_SKILL must stay above the skill constants, because Java runs
        // static initializers top to bottom and the constructor uses both.
        SKILL.add( new ArrayList<>() );
        SKILL.add( new ArrayList<>() );
        SKILL.add( new ArrayList<>() );
    }

    /** 名前-スキル変換マップ */
    public static final Map< String, MTSkill > NAME_TO_SKILL = new HashMap<>();

    // パラメータ
    public static final float value_attackM_1_1               = 3.0F;
    /**
     * In the constructor calls below, a suffix _N_M marks the M-th argument of the N-th parameter
     * array, shown in the text key skill.<name>.N. For example, value_shielding_2_1 fills
     * skill.shielding.2, and value_cavity_1_2 is the second argument of cavity's first array.
     */
    public static final float value_attackC_1_1               = 5.0F;
    /**
     * This constant also sets modifier_attackS: -1 * (1 - 1.65) gives about 0.65, and
     * MULTIPLY_TOTAL then scales the attribute by 1.65, the same figure the text shows as "1.65".
     */
    public static final float value_attackS_1_1               = 1.65F;
    public static final float value_attackR_1_1               = 1.0F;
    public static final float value_attackP_1_1               = 3.0F;
    public static final float value_attackL_1_1               = 2.0F;
    /**
     * formatParams turns 0.7 into "0.700", strips two zeros and displays "0.7". At most two zeros
     * are removed, so every float keeps at least one decimal digit.
     */
    public static final float value_resistanceA_1_1           = 0.7F;
    public static final float value_resistanceP_1_1           = 0.5F;
    public static final float value_resistanceE_1_1           = 0.5F;
    public static final float value_resistanceF_1_1           = 0.5F;
    public static final float value_resistanceG_1_1           = 0.2F;
    public static final float value_stepping_1_1              = 0.5F;
    public static final float value_healing_1_1               = 1.5F;
    public static final float value_stamina_1_1               = 50.0F;
    /**
     * Displayed as "5.0". modifier_swift does not read this constant; its amount is a separate
     * literal.
     */
    public static final float value_swift_1_1                 = 5.0F;
    public static final float value_experience_1_1            = 2.0F;
    /**
     * The int constants (here and for lure, skillless, mole and patron) box to Integer and take
     * formatParams' %d branch, so 3 displays as "3" with no decimal part.
     */
    public static final int   value_knockback_1_1             = 3;
    public static final float      value_efficiency_1_1           = 3.0F;
    public static final int value_lure_1_1                    = 2;
    /**
     * Besides the text, this feeds modifier_shielding: -1 * (1 - 5.0) = 4.0, which under
     * MULTIPLY_TOTAL multiplies the attribute by 5.
     */
    public static final float      value_shielding_1_1        = 5.0F;
    public static final float value_shielding_2_1             = 0.2F;
    public static final float value_breeding_1_1              = 50.0F;
    public static final float value_gathering_1_1             = 8.0F;
    public static final float value_fastEating_1_1            = 3.0F;
    public static final float value_stealth_1_1               = 0.25F;
    public static final float value_aquatic_1_1               = 2.0F;
    public static final float value_aquatic_2_1               = 2.5F;
    public static final float value_aquatic_3_1               = 3.0F;
    public static final float value_weakM_1_1                 = 0.75F;
    public static final float value_weakC_1_1                 = 0.68F;
    public static final float value_weakP_1_1                 = 0.2F;
    public static final float value_vulnerableA_1_1           = 1.5F;
    public static final float value_vulnerableF_1_1           = 5.0F;
    public static final float value_vulnerableF_2_1           = 0.25F;
    public static final float value_vulnerableG_1_1           = 2.0F;
    public static final float value_vulnerableI_1_1           = 0.2F;
    public static final float value_exhaustion_1_1            = 100.0F;
    /**
     * Displayed as "10.0". modifier_slow uses its own literal -0.1 and does not read this
     * constant.
     */
    public static final float value_slow_1_1                  = 10.0F;
    public static final float value_heavy_1_1                 = 0.75F;
    /**
     * Each entry k of modifier_penalty multiplies this constant by -k, giving 0, -2, -4 … -18.
     */
    public static final float value_penalty_1_1               = 2.0F;
    public static final float value_dislooting_1_1            = 0.5F;
    public static final float value_expiration_1_1            = 0.1F;
    public static final float value_careless_1_1              = 95.0F;
    /**
     * The division happens in float, giving about 33.333332. formatParams prints "33.333", whose
     * last digit is not zero, so nothing is trimmed.
     */
    public static final float value_cavity_1_1                = 100.0F / 3;
    public static final float value_cavity_1_2                = 2.0F;
    public static final float value_coward_1_1                = 0.5F;
    public static final int   value_skillless_1_1             = 2;
    public static final float value_fighter_1_1               = 4.0F;
    public static final float value_fighter_2_1               = 1.5F;
    public static final float value_striker_1_1               = 5.0F;
    /**
     * modifier_striker uses 0.5 - 1 = -0.5, which under MULTIPLY_TOTAL halves the attribute.
     */
    public static final float value_striker_2_1               = 0.5F;
    /**
     * modifier_assassin uses 2.0 - 1 = 1.0, which under MULTIPLY_TOTAL doubles the attribute.
     */
    public static final float value_assassin_2_1              = 2.0F;
    /**
     * A float near 0.6667 that displays as "0.667", because %.3f rounds the value and the last
     * digit is not zero.
     */
    public static final float value_assassin_3_1              = 2.0F / 3.0F;
    public static final float value_archer_1_1                = 3.0F;
    public static final float value_archer_2_1                = 3.0F;
    public static final float value_defender_1_1              = 0.5F;
    public static final float value_defender_2_1              = 30.0F;
    public static final float value_decoy_1_1                 = 10.0F;
    public static final float value_criticalPlus_1_1          = 7.0F;
    public static final float value_criticalPlus_2_1          = 0.3F;
    public static final float value_criticalMinus_2_1         = 1.2F;
    public static final float value_sweepPlus_3_1             = 0.4F;
    public static final float value_sweepMinus_2_1            = 1.0F;
    public static final float value_uniform_1_1               = 6.0F;
    public static final float value_casual_1_1                = 2.5F;
    /**
     * Both crab constants are also turned into multipliers: modifier_crab_1 gets 2.3 - 1 = 1.3,
     * and modifier_crab_2 gets 0.7 - 1 = -0.3.
     */
    public static final float value_crab_1_1                  = 2.3F;
    public static final float value_crab_2_1                  = 0.7F;
    public static final int   value_mole_1_1                  = 4;
    public static final float value_smelter_2_1               = 2.0F;
    public static final float value_glutton_2_1               = 0.5F;
    public static final int   value_patron_2_1                = 10;

    /** パラメータを表示用の文字列に変換する */
    private static Object[] formatParams( Object... objects ) {
        // The loop rewrites the varargs array in place, replacing each boxed number with a string.
        // Java creates a new array for every varargs call, so each skill gets its own array. A
        // call with no arguments returns an empty array. A null element would throw
        // NullPointerException at getClass.
        for ( int i = 0; i < objects.length; i++ ) {
            final Class< ? > clazz = objects[ i ].getClass();
            // The exact class is compared, so only Float takes this branch. A double literal
            // passed without the F suffix boxes to Double and falls through to the Integer check.
            if ( clazz == Float.class ) {
                // The cast unboxes the Float. %.3f always yields exactly three decimals, so the
                // trim loop below can index from the end without a length check.
                String value = String.format( "%.3f", (float) objects[ i ] );
                final int len = value.length();
                // 末尾の 0 を最大 2 文字まで削る
                for ( int j = 1; j <= 2; j++ ) {
                    // Both steps cut from the length saved before the loop, so the second pass
                    // drops two characters of the original string, not two more. For example,
                    // "5.000" becomes "5.00" and then "5.0".
                    if ( value.charAt( len - j ) == '0' ) {
                        value = value.substring( 0, len - j );
                    }
                    else {
                        // Trimming stops at the first non-zero digit from the right, so "1.650"
                        // becomes "1.65" and "1.605" stays as it is.
                        break;
                    }
                }
                objects[ i ] = value;
            }
            else {
                // Any type other than Float or Integer fails here with IllegalArgumentException.
                // Since every call runs during static initialization, that failure would stop
                // MTSkill's class from initializing.
                Validate.isTrue( clazz == Integer.class );
                objects[ i ] = String.format( "%d", (int) objects[ i ] );
            }
        }
        // The same array comes back, now holding only strings, and the constructor stores it as
        // one parameter list.
        return objects;
    }

    /**
     * ページ 0 のスキル
     */
    public static final MTSkill attackM           = new MTSkill( 0, "attackM"                      , formatParams( value_attackM_1_1 ) );
    public static final MTSkill attackC           = new MTSkill( 0, "attackC"                      , formatParams( value_attackC_1_1 ) );
    public static final MTSkill attackS           = new MTSkill( 0, "attackS"                      , formatParams( value_attackS_1_1 ) );
    public static final MTSkill attackR           = new MTSkill( 0, "attackR"                      , formatParams( value_attackR_1_1 ) );
    public static final MTSkill attackP           = new MTSkill( 0, "attackP"                      , formatParams( value_attackP_1_1 ) );
    public static final MTSkill attackL           = new MTSkill( 0, "attackL"                      , formatParams( value_attackL_1_1 ) );
    public static final MTSkill resistanceA       = new MTSkill( 0, "resistanceA"                  , formatParams( value_resistanceA_1_1 ) );
    public static final MTSkill resistanceP       = new MTSkill( 0, "resistanceP"                  , formatParams( value_resistanceP_1_1 ) );
    public static final MTSkill resistanceE       = new MTSkill( 0, "resistanceE"                  , formatParams( value_resistanceE_1_1 ) );
    public static final MTSkill resistanceF       = new MTSkill( 0, "resistanceF"                  , formatParams( value_resistanceF_1_1 ) );
    public static final MTSkill resistanceG       = new MTSkill( 0, "resistanceG"                  , formatParams( value_resistanceG_1_1 ) );
    public static final MTSkill stepping          = new MTSkill( 0, "stepping"                     , formatParams( value_stepping_1_1 ) );
    public static final MTSkill healing           = new MTSkill( 0, "healing"                      , formatParams( value_healing_1_1 ) );
    public static final MTSkill stamina           = new MTSkill( 0, "stamina"                      , formatParams( value_stamina_1_1 ) );
    public static final MTSkill swift             = new MTSkill( 0, "swift"                        , formatParams( value_swift_1_1 ) );
    public static final MTSkill experience        = new MTSkill( 0, "experience"                   , formatParams( value_experience_1_1 ) );
    public static final MTSkill knockback         = new MTSkill( 0, "knockback"                    , formatParams( value_knockback_1_1 ) );
    public static final MTSkill efficiency        = new MTSkill( 0, "efficiency"                   , formatParams( value_efficiency_1_1 ) );
    public static final MTSkill lure              = new MTSkill( 0, "lure"                         , formatParams( value_lure_1_1 ) );
    /**
     * An empty parameter array still counts as one text line, so mending gets the keys
     * skill.mending.0 and skill.mending.1, and the second key has no arguments.
     */
    public static final MTSkill mending           = new MTSkill( 0, "mending"                      , formatParams() );
    /**
     * Two arrays give shielding three keys: .0 has no parameters, .1 takes "5.0" and .2 takes
     * "0.2".
     */
    public static final MTSkill shielding         = new MTSkill( 0, "shielding"                    , formatParams( value_shielding_1_1 ), formatParams( value_shielding_2_1 ) );
    /**
     * Two empty arrays give farming the keys .0, .1 and .2, none with arguments.
     */
    public static final MTSkill farming           = new MTSkill( 0, "farming"                      , formatParams(), formatParams() );
    public static final MTSkill breeding          = new MTSkill( 0, "breeding"                     , formatParams( value_breeding_1_1 ), formatParams() );
    public static final MTSkill gathering         = new MTSkill( 0, "gathering"                    , formatParams( value_gathering_1_1 ) );
    public static final MTSkill fastEating        = new MTSkill( 0, "fastEating"                   , formatParams( value_fastEating_1_1 ) );
    public static final MTSkill foodStats         = new MTSkill( 0, "foodStats"                    , formatParams() );
    public static final MTSkill stealth           = new MTSkill( 0, "stealth"                      , formatParams( value_stealth_1_1 ) );
    /**
     * Three single-value arrays give keys .1 to .3 with "2.0", "2.5" and "3.0".
     */
    public static final MTSkill aquatic           = new MTSkill( 0, "aquatic"                      , formatParams( value_aquatic_1_1 ), formatParams( value_aquatic_2_1 ), formatParams( value_aquatic_3_1 ) );
    public static final MTSkill highJump          = new MTSkill( 0, "highJump"                     , formatParams() );
    public static final MTSkill skillMastery      = new MTSkill( 0, "skillMastery"                 , formatParams() );

    /**
     * ページ 1 のスキル
     */
    public static final MTSkill weakM             = new MTSkill( 1, "weakM"                        , formatParams( value_weakM_1_1 ) );
    public static final MTSkill weakC             = new MTSkill( 1, "weakC"                        , formatParams( value_weakC_1_1 ) );
    public static final MTSkill weakS             = new MTSkill( 1, "weakS"                        , formatParams() );
    public static final MTSkill weakP             = new MTSkill( 1, "weakP"                        , formatParams( value_weakP_1_1 ) );
    public static final MTSkill vulnerableA       = new MTSkill( 1, "vulnerableA"                  , formatParams( value_vulnerableA_1_1 ) );
    public static final MTSkill vulnerableE       = new MTSkill( 1, "vulnerableE"                  , formatParams() );
    public static final MTSkill vulnerableF       = new MTSkill( 1, "vulnerableF"                  , formatParams( value_vulnerableF_1_1 ), formatParams( value_vulnerableF_2_1 ) );
    public static final MTSkill vulnerableL       = new MTSkill( 1, "vulnerableL"                  , formatParams(), formatParams() );
    public static final MTSkill vulnerableG       = new MTSkill( 1, "vulnerableG"                  , formatParams( value_vulnerableG_1_1 ) );
    public static final MTSkill vulnerableW       = new MTSkill( 1, "vulnerableW"                  , formatParams() );
    public static final MTSkill vulnerableP       = new MTSkill( 1, "vulnerableP"                  , formatParams() );
    public static final MTSkill vulnerableI       = new MTSkill( 1, "vulnerableI"                  , formatParams( value_vulnerableI_1_1 ) );
    public static final MTSkill exhaustion        = new MTSkill( 1, "exhaustion"                   , formatParams( value_exhaustion_1_1 ) );
    public static final MTSkill slow              = new MTSkill( 1, "slow"                         , formatParams( value_slow_1_1 ) );
    public static final MTSkill heavy             = new MTSkill( 1, "heavy"                        , formatParams( value_heavy_1_1 ) );
    public static final MTSkill penalty           = new MTSkill( 1, "penalty"                      , formatParams( value_penalty_1_1 ) );
    public static final MTSkill dislooting        = new MTSkill( 1, "dislooting"                   , formatParams( value_dislooting_1_1 ) );
    public static final MTSkill awkward           = new MTSkill( 1, "awkward"                      , formatParams() );
    public static final MTSkill expiration        = new MTSkill( 1, "expiration"                   , formatParams( value_expiration_1_1 ) );
    public static final MTSkill careless          = new MTSkill( 1, "careless"                     , formatParams( value_careless_1_1 ) );
    public static final MTSkill sleepless         = new MTSkill( 1, "sleepless"                    , formatParams() );
    /**
     * One array holding two values puts both on the same text line: skill.cavity.1 receives
     * "33.333" and "2.0" as its first and second arguments.
     */
    public static final MTSkill cavity            = new MTSkill( 1, "cavity"                       , formatParams( value_cavity_1_1, value_cavity_1_2 ) );
    public static final MTSkill lost              = new MTSkill( 1, "lost"                         , formatParams() );
    public static final MTSkill monochromatic     = new MTSkill( 1, "monochromatic"                , formatParams() );
    public static final MTSkill oneWay            = new MTSkill( 1, "oneWay"                       , formatParams() );
    public static final MTSkill carsick           = new MTSkill( 1, "carsick"                      , formatParams(), formatParams() );
    public static final MTSkill languid           = new MTSkill( 1, "languid"                      , formatParams(), formatParams() );
    /**
     * Three empty arrays give hated four keys, .0 to .3, all without arguments.
     */
    public static final MTSkill hated             = new MTSkill( 1, "hated"                        , formatParams(), formatParams(), formatParams() );
    public static final MTSkill coward            = new MTSkill( 1, "coward"                       , formatParams( value_coward_1_1 ) );
    public static final MTSkill skillless         = new MTSkill( 1, "skillless"                    , formatParams( value_skillless_1_1 ) );

    /**
     * ページ 2 のスキル
     */
    public static final MTSkill fighter           = new MTSkill( 2, "fighter"                      , formatParams( value_fighter_1_1 ), formatParams( value_fighter_2_1 ) );
    public static final MTSkill striker           = new MTSkill( 2, "striker"                      , formatParams( value_striker_1_1 ), formatParams( value_striker_2_1 ) );
    /**
     * The first array is empty, so skill.assassin.1 has no arguments, while .2 and .3 receive
     * "2.0" and "0.667".
     */
    public static final MTSkill assassin          = new MTSkill( 2, "assassin"                     , formatParams(), formatParams( value_assassin_2_1 ), formatParams( value_assassin_3_1 ) );
    public static final MTSkill archer            = new MTSkill( 2, "archer"                       , formatParams( value_archer_1_1 ), formatParams( value_archer_2_1 ) );
    public static final MTSkill alchemist         = new MTSkill( 2, "alchemist"                    , formatParams(), formatParams() );
    public static final MTSkill defender          = new MTSkill( 2, "defender"                     , formatParams( value_defender_1_1 ), formatParams( value_defender_2_1 ) );
    public static final MTSkill decoy             = new MTSkill( 2, "decoy"                        , formatParams( value_decoy_1_1 ) );
    public static final MTSkill criticalPlus      = new MTSkill( 2, "criticalPlus"                 , formatParams( value_criticalPlus_1_1 ), formatParams( value_criticalPlus_2_1 ) );
    public static final MTSkill criticalMinus     = new MTSkill( 2, "criticalMinus"                , formatParams(), formatParams( value_criticalMinus_2_1 ) );
    public static final MTSkill sweepPlus         = new MTSkill( 2, "sweepPlus"                    , formatParams(), formatParams(), formatParams( value_sweepPlus_3_1 ) );
    public static final MTSkill sweepMinus        = new MTSkill( 2, "sweepMinus"                   , formatParams(), formatParams( value_sweepMinus_2_1 ) );
    public static final MTSkill foodArmor         = new MTSkill( 2, "foodArmor"                    , formatParams(), formatParams(), formatParams() );
    public static final MTSkill uniform           = new MTSkill( 2, "uniform"                      , formatParams( value_uniform_1_1 ) );
    /**
     * The field needs the underscore because static is a Java keyword. The registered name is
     * "static", and NAME_TO_SKILL, the translation keys and the disabled list all use that
     * spelling.
     */
    public static final MTSkill static_           = new MTSkill( 2, "static"                       , formatParams() );
    public static final MTSkill stable            = new MTSkill( 2, "stable"                       , formatParams() );
    public static final MTSkill casual            = new MTSkill( 2, "casual"                       , formatParams( value_casual_1_1 ) );
    public static final MTSkill detonation        = new MTSkill( 2, "detonation"                   , formatParams(), formatParams() );
    public static final MTSkill indifferent       = new MTSkill( 2, "indifferent"                  , formatParams() );
    public static final MTSkill link              = new MTSkill( 2, "link"                         , formatParams() );
    public static final MTSkill cartoon           = new MTSkill( 2, "cartoon"                      , formatParams() );
    public static final MTSkill crab              = new MTSkill( 2, "crab"                         , formatParams( value_crab_1_1 ), formatParams( value_crab_2_1 ) );
    public static final MTSkill mole              = new MTSkill( 2, "mole"                         , formatParams( value_mole_1_1 ) );
    public static final MTSkill miner             = new MTSkill( 2, "miner"                        , formatParams(), formatParams() );
    public static final MTSkill gardener          = new MTSkill( 2, "gardener"                     , formatParams() );
    public static final MTSkill smelter           = new MTSkill( 2, "smelter"                      , formatParams(), formatParams( value_smelter_2_1 ) );
    public static final MTSkill glutton           = new MTSkill( 2, "glutton"                      , formatParams(), formatParams( value_glutton_2_1 ) );
    public static final MTSkill morphing          = new MTSkill( 2, "morphing"                     , formatParams() );
    /**
     * The Integer branch formats 10 as "10" for skill.patron.2.
     */
    public static final MTSkill patron            = new MTSkill( 2, "patron"                       , formatParams(), formatParams( value_patron_2_1 ) );
    public static final MTSkill charisma          = new MTSkill( 2, "charisma"                     , formatParams() );

    //
    // スキル適用用 AttributeModifier
    //
    public static final AttributeModifier modifier_attackS = new AttributeModifier( UUID.fromString( "ef4424d5-cde4-483a-a900-1490d542f52b" ) , "modifier_attackS", -1.0F * (1.0F - value_attackS_1_1), AttributeModifier.Operation.MULTIPLY_TOTAL ).func_111168_a( false );
    /**
     * MULTIPLY_BASE adds amount × base, so 0.05 adds 5 percent of the base value.
     */
    public static final AttributeModifier modifier_swift   = new AttributeModifier( UUID.fromString( "c44a3f9e-4bef-4fd0-82df-37415baa0575" ) , "modifier_swift"  ,  0.05                                          , AttributeModifier.Operation.MULTIPLY_BASE ).func_111168_a( false );
    public static final AttributeModifier modifier_shielding = new AttributeModifier( UUID.fromString( "8d88a779-7364-494f-a86e-703704ada9cf" ) , "modifier_shielding", -1.0F * (1.0F - value_shielding_1_1)             , AttributeModifier.Operation.MULTIPLY_TOTAL ).func_111168_a( false );
    /**
     * An amount of 1.0 under MULTIPLY_TOTAL doubles the attribute. It does not depend on the
     * aquatic constants.
     */
    public static final AttributeModifier modifier_aquatic = new AttributeModifier( UUID.fromString( "ad824100-d52c-445c-b561-30b6c5c9e3fd" ) , "modifier_aquatic"  ,  1.0F                                          , AttributeModifier.Operation.MULTIPLY_TOTAL ).func_111168_a( false );
    /**
     * -0.1 under MULTIPLY_BASE removes 10 percent of the base value.
     */
    public static final AttributeModifier modifier_slow    = new AttributeModifier( UUID.fromString( "35b6420d-baa3-4ca2-bfb5-8d3e67728b91" ) , "modifier_slow"   , -0.1                                          , AttributeModifier.Operation.MULTIPLY_BASE  ).func_111168_a( false );
    /**
     * Entry k is a flat ADDITION of -2k, so index 0 changes nothing and index 9 subtracts 18. Each
     * entry has a distinct UUID, and the valid indexes are 0 to 9; index 10 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final AttributeModifier[] modifier_penalty = new AttributeModifier[] {
            new AttributeModifier( UUID.fromString( "fe02843d-373d-4d9d-b225-9ce3203dd490" ) , "modifier_penalty_0" , value_penalty_1_1 * -0.0F , AttributeModifier.Operation.ADDITION ).func_111168_a( false ),
            new AttributeModifier( UUID.fromString( "d92d4520-5c6e-4567-8fc5-e9cff719ccd9" ) , "modifier_penalty_1" , value_penalty_1_1 * -1 , AttributeModifier.Operation.ADDITION ).func_111168_a( false ),
            new AttributeModifier( UUID.fromString( "5cb4a4ba-492c-4860-9735-9d03ea4df62b" ) , "modifier_penalty_2" , value_penalty_1_1 * -2 , AttributeModifier.Operation.ADDITION ).func_111168_a( false ),
            new AttributeModifier( UUID.fromString( "36f0a255-4673-4b61-b8e9-1809b5d749da" ) , "modifier_penalty_3" , value_penalty_1_1 * -3 , AttributeModifier.Operation.ADDITION ).func_111168_a( false ),
            new AttributeModifier( UUID.fromString( "0155dfb3-7e32-4020-bb6c-b0a1ad49a478" ) , "modifier_penalty_4" , value_penalty_1_1 * -4 , AttributeModifier.Operation.ADDITION ).func_111168_a( false ),
            new AttributeModifier( UUID.fromString( "06b112c9-2ec8-4754-803d-2cab173fc167" ) , "modifier_penalty_5" , value_penalty_1_1 * -5 , AttributeModifier.Operation.ADDITION ).func_111168_a( false ),
            new AttributeModifier( UUID.fromString( "61de4519-7fa7-437b-b7c1-3abb1d954aaa" ) , "modifier_penalty_6" , value_penalty_1_1 * -6 , AttributeModifier.Operation.ADDITION ).func_111168_a( false ),
            new AttributeModifier( UUID.fromString( "e67a0f33-617c-4447-b19e-0254ad6dbe05" ) , "modifier_penalty_7" , value_penalty_1_1 * -7 , AttributeModifier.Operation.ADDITION ).func_111168_a( false ),
            new AttributeModifier( UUID.fromString( "e2e43a13-cf95-499e-a1c4-4ee809e3ee77" ) , "modifier_penalty_8" , value_penalty_1_1 * -8 , AttributeModifier.Operation.ADDITION ).func_111168_a( false ),
            new AttributeModifier( UUID.fromString( "a8c6298f-c7f1-45a5-8514-7fa6b7c2cd8c" ) , "modifier_penalty_9" , value_penalty_1_1 * -9 , AttributeModifier.Operation.ADDITION ).func_111168_a( false )
    };
    /**
     * These MULTIPLY_TOTAL modifiers all use constant - 1 as the amount, so that (1 + amount)
     * equals the constant itself. Here that gives 0.5 for striker.
     */
    public static final AttributeModifier modifier_striker     = new AttributeModifier( UUID.fromString( "b2de141a-888d-4e98-9fa5-093d9324f1c8" ), "modifier_striker", value_striker_2_1 - 1.0F,              AttributeModifier.Operation.MULTIPLY_TOTAL ).func_111168_a( false );
    public static final AttributeModifier modifier_assassin    = new AttributeModifier( UUID.fromString( "e71fbdc3-234f-46fa-a68b-9b7688a80358" ), "modifier_assassin", value_assassin_2_1 - 1.0F,             AttributeModifier.Operation.MULTIPLY_TOTAL ).func_111168_a( false );
    /**
     * -0.3 under MULTIPLY_BASE subtracts 30 percent of the base value. It is a literal and does
     * not read the defender constants.
     */
    public static final AttributeModifier modifier_defender    = new AttributeModifier( UUID.fromString( "72996ada-28a7-44b1-bedd-6def7a5a99ea" ), "modifier_defender", -0.3,                                  AttributeModifier.Operation.MULTIPLY_BASE  ).func_111168_a( false );
    /**
     * The five entries step down evenly under MULTIPLY_BASE: 0.1, 0.075, 0.05, 0.025 and 0. Entry
     * 4 adds nothing but still has its own UUID. Valid indexes are 0 to 4.
     */
    public static final AttributeModifier[] modifier_casual = new AttributeModifier[] {
            new AttributeModifier( UUID.fromString( "18d2b700-a338-4cf9-a440-abf5549564c7" ), "modifier_casual_0", 0.1 * 1.00, AttributeModifier.Operation.MULTIPLY_BASE  ).func_111168_a( false ),
            new AttributeModifier( UUID.fromString( "4c698a2b-9434-46f7-af75-21edc8c8930e" ), "modifier_casual_1", 0.1 * 0.75, AttributeModifier.Operation.MULTIPLY_BASE  ).func_111168_a( false ),
            new AttributeModifier( UUID.fromString( "0369f312-d923-4acc-9dfc-aa073f611bba" ), "modifier_casual_2", 0.1 * 0.50, AttributeModifier.Operation.MULTIPLY_BASE  ).func_111168_a( false ),
            new AttributeModifier( UUID.fromString( "c1df0eb1-ed3e-45fa-bcac-80f85b21f85e" ), "modifier_casual_3", 0.1 * 0.25, AttributeModifier.Operation.MULTIPLY_BASE  ).func_111168_a( false ),
            new AttributeModifier( UUID.fromString( "f0f51650-1a81-4406-9e6d-5b18adc907d7" ), "modifier_casual_4", 0.1 * 0.00, AttributeModifier.Operation.MULTIPLY_BASE  ).func_111168_a( false )
    };
    /**
     * 2.3 - 1 = 1.3, so this modifier multiplies the attribute by 2.3. modifier_crab_2 below works
     * the same way and multiplies by 0.7.
     */
    public static final AttributeModifier modifier_crab_1 = new AttributeModifier( UUID.fromString("5f375f1a-9092-4188-a25d-0240b119b2a9" ), "modifier_crab_1", value_crab_1_1 - 1.0F ,AttributeModifier.Operation.MULTIPLY_TOTAL ).func_111168_a( false );
    public static final AttributeModifier modifier_crab_2 = new AttributeModifier( UUID.fromString("38d0dd64-39f4-43f9-be7b-16dce40bcadb" ), "modifier_crab_2", value_crab_2_1 - 1.0F ,AttributeModifier.Operation.MULTIPLY_TOTAL ).func_111168_a( false );

    /** スキルのページ */
    public final byte page;
    /** スキルのインデックス */
    public final byte index;
    /** スキルの名前 */
    public final String name;
    /** スキルの説明 */
    public final List< String > text;
    /** スキルの説明のパラメータ */
    public final List< Object[] > params;
    /** スキルが無効化されたか */
    private boolean disabled;

    /**
     * スキルのエントリを追加
     */
    private MTSkill( int page, String name, Object[]... params ) {
        // Every skill starts enabled; the flag changes only when disableSkills runs.
        this.disabled = false;
        // The page is stored as a byte but taken as an int, so it can index SKILL both here and at
        // the add below.
        this.page = (byte) page;
        // The index is the number of skills already on this page, so it equals the skill's
        // position in the list after the add at the end of the constructor. The cast to byte would
        // wrap once a page passed 127 entries (128 becomes -128); each page has at most 30.
        this.index = (byte) SKILL.get( page ).size();
        this.name = name;
        this.text = new ArrayList<>();
        this.params = new ArrayList<>();
        // Key .0 is added with no parameters, so text always has one more entry than params, and
        // text.get(i) pairs with params.get(i - 1). For shielding, text is [skill.shielding.0, .1,
        // .2] and params is [["5.0"], ["0.2"]].
        this.text.add( String.format( "skill.%s.0", name ) );
        for ( int i = 1; i <= params.length; i++ ) {
            this.text.add( String.format( "skill.%s.%d", name, i ) );
            this.params.add( params[ i - 1 ] );
        }
        // Registration comes last, after every field is set. If two skills shared a name, both
        // would stay in their page lists, but the map would keep only the later one.
        SKILL.get( page ).add( this );
        NAME_TO_SKILL.put( name, this );
    }

    /**
     * スキルは無効化されているか
     */
    public boolean isDisabled() {
        // Reports the result of the last disableSkills call, or false if it has never run.
        return this.disabled;
    }

    /**
     * 無効化スキルリストを読み込む
     */
    public static void disableSkills() {
        // The list is read from the server config each time this method is called, so the result
        // follows whatever the config holds at that moment.
        final List< ? extends String > disabled = MTConfig.SERVER.disabledSkills.get();
        // Walks every skill on every page. A name in the config that matches no skill is simply
        // ignored.
        for ( int page = 0; page < SKILL.size(); page++ ) {
            for ( int index = 0; index < SKILL.get( page ).size(); index++ ) {
                final MTSkill skill = SKILL.get( page ).get( index );
                // The flag is assigned, not OR-ed, so each call recomputes it from scratch and
                // re-enables any skill removed from the list. contains compares whole names with
                // equals, which is case-sensitive: "static" matches, but "Static" and "static_" do
                // not.
                skill.disabled = disabled.contains( skill.name );
            }
        }
    }
}
